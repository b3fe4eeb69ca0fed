/*
 * Builds a fixed catalogue of Library records for the third-party libraries this module lists.
 * Each record takes its id from a private constant, and its name, description and url from three
 * parallel enums. Those enums override toString to return their stored text, so the list builder
 * reads every value with toString(). A library appears in the list only when getCommonsLibraryList
 * adds it; adding an enum constant alone does not make it appear.
 */
package com.zenrarel.qualiacmodule.utils

import com.zenrarel.qualiacmodule.model.Library

/*
* Object allows to return all QLC libraries used in QLC library
* */
object LibraryUtils {

    /**
     * These ids fill the id field of each Library record and are used nowhere else. All twelve are
     * distinct, so a caller can still tell entries apart by id if display names or descriptions
     * are edited.
     */
    private const val ID_JUNIT = "JUNIT"
    private const val ID_RETROFIT = "RETROFIT"
    private const val ID_RX_JAVA = "RX_JAVA"
    private const val ID_REALM = "REALM"
    private const val ID_OK_HTTP = "OK_HTTP"
    private const val ID_EVENT_BUS = "EVENT_BUS"
    private const val ID_TIMBER = "TIMBER"
    private const val ID_PICASSO = "PICASSO"
    private const val ID_JJWT = "JJWT"
    private const val ID_FIREBASE = "FIREBASE"
    private const val ID_POWER_MOCK = "POWERMOCK"
    private const val ID_MOCKITO = "MOCKITO"


    /*
    * This method returns the libraries used as commons default by user in this lib
    * */
    fun getCommonsLibraryList(): List<Library> {
        // A new ArrayList is built on every call, so a caller can change the returned list without
        // affecting later calls. The twelve entries always come in this same order, and any list
        // built from the result keeps that order.
        val libsList = ArrayList<Library>()
        libsList.add(Library(id = ID_JUNIT, libName = LibraryNameEnum.JUnit.toString(), libDescription = LibraryDescriptionEnum.JUnit.toString(), libUrl = LibraryUrlEnum.JUnit.toString()))
        libsList.add(Library(id = ID_RETROFIT, libName = LibraryNameEnum.Retrofit.toString(), libDescription = LibraryDescriptionEnum.Retrofit.toString(), libUrl = LibraryUrlEnum.Retrofit.toString()))
        libsList.add(Library(id = ID_RX_JAVA, libName = LibraryNameEnum.RxJava.toString(), libDescription = LibraryDescriptionEnum.RxJava.toString(), libUrl = LibraryUrlEnum.RxJava.toString()))
        libsList.add(Library(id = ID_REALM, libName = LibraryNameEnum.Realm.toString(), libDescription = LibraryDescriptionEnum.Realm.toString(), libUrl = LibraryUrlEnum.Realm.toString()))
        libsList.add(Library(id = ID_OK_HTTP, libName = LibraryNameEnum.OkHttp.toString(), libDescription = LibraryDescriptionEnum.OkHttp.toString(), libUrl = LibraryUrlEnum.OkHttp.toString()))
        libsList.add(Library(id = ID_EVENT_BUS, libName = LibraryNameEnum.EventBus.toString(), libDescription = LibraryDescriptionEnum.EventBus.toString(), libUrl = LibraryUrlEnum.EventBus.toString()))
        libsList.add(Library(id = ID_TIMBER, libName = LibraryNameEnum.Timber.toString(), libDescription = LibraryDescriptionEnum.Timber.toString(), libUrl = LibraryUrlEnum.Timber.toString()))
        libsList.add(Library(id = ID_PICASSO, libName = LibraryNameEnum.Picasso.toString(), libDescription = LibraryDescriptionEnum.Picasso.toString(), libUrl = LibraryUrlEnum.Picasso.toString()))
        // This entry's name comes from a string literal rather than LibraryNameEnum.Jjwt, so its
        // name here is "Jjwt" and not "Java JWT". Editing that enum constant does not change the
        // name in this list.
        libsList.add(Library(id = ID_JJWT, libName = "Jjwt", libDescription = LibraryDescriptionEnum.Jjwt.toString(), libUrl = LibraryUrlEnum.Jjwt.toString()))
        libsList.add(Library(id = ID_FIREBASE, libName = LibraryNameEnum.Firebase.toString(), libDescription = LibraryDescriptionEnum.Firebase.toString(), libUrl = LibraryUrlEnum.Firebase.toString()))
        libsList.add(Library(id = ID_POWER_MOCK, libName = LibraryNameEnum.Powermock.toString(), libDescription = LibraryDescriptionEnum.Powermock.toString(), libUrl = LibraryUrlEnum.Powermock.toString()))
        libsList.add(Library(id = ID_MOCKITO, libName = LibraryNameEnum.Mockito.toString(), libDescription = LibraryDescriptionEnum.Mockito.toString(), libUrl = LibraryUrlEnum.Mockito.toString()))

        return libsList
    }

    /**
     * The three enums are matched only by using the same constant names, and the list builder
     * pairs them by hand. A new library therefore needs a constant in each enum, a new id constant
     * and a new line in getCommonsLibraryList.
     */
    enum class LibraryNameEnum(var libname: String) {
        JUnit("JUnit"),
        Retrofit("Retrofit"),
        RxJava("RxJava"),
        Realm("Realm"),
        OkHttp("OkHttp"),
        EventBus("EventBus"),
        Timber("Timber"),
        Picasso("Picasso"),
        Jjwt("Java JWT"),
        Firebase("Firebase"),
        Powermock("Powermock"),
        Mockito("Mockito");

        /**
         * Returns the stored display name rather than the constant's name, so RxJava.toString()
         * gives "RxJava" and Jjwt.toString() gives "Java JWT". Because libname is a var on a
         * shared enum constant, assigning it changes what every later caller gets.
         */
        override fun toString(): String {
            return libname
        }
    }

    /**
     * Descriptions keep their embedded line breaks (\n\n between paragraphs), and those breaks
     * stay part of the value passed into libDescription.
     */
    enum class LibraryDescriptionEnum(var description: String) {
        JUnit("JUnit 5 is the next generation of JUnit. The goal is to create an up-to-date foundation for developer-side testing on the JVM. This includes focusing on Java 8 and above, as well as enabling many different styles of testing.\n\n" +
                "    JUnit 5 is the result of JUnit Lambda and its crowdfunding campaign on Indiegogo."),
        Retrofit("Type-safe HTTP client for Android and Java by Square, Inc."),
        RxJava("RxJava is a Java VM implementation of Reactive Extensions: a library for composing asynchronous and event-based programs by using observable sequences.\n\n" +
                "It extends the observer pattern to support sequences of data/events and adds operators that allow you to compose sequences together declaratively while abstracting away concerns about things like low-level threading, synchronization, thread-safety and concurrent data structures."),
        Realm("Realm is a mobile database that runs directly inside phones, tablets or wearables. This repository holds the source code for the Java version of Realm, which currently runs only on Android."),
        OkHttp("HTTP is the way modern applications network. It’s how we exchange data & media. Doing HTTP efficiently makes your stuff load faster and saves bandwidth.\n\n" +
                "OkHttp is an HTTP client that’s efficient by default:\n\n" +
                "HTTP/2 support allows all requests to the same host to share a socket.\n" +
                "Connection pooling reduces request latency (if HTTP/2 isn’t available).\n" +
                "Transparent GZIP shrinks download sizes.\n" +
                "Response caching avoids the network completely for repeat requests.\n" +
                "OkHttp perseveres when the network is troublesome: it will silently recover from common connection problems. If your service has multiple IP addresses OkHttp will attempt alternate addresses if the first connect fails. This is necessary for IPv4+IPv6 and for services hosted in redundant data centers. OkHttp initiates new connections with modern TLS features (SNI, ALPN), and falls back to TLS 1.0 if the handshake fails.\n\n" +
                "Using OkHttp is easy. Its request/response API is designed with fluent builders and immutability. It supports both synchronous blocking calls and async calls with callbacks.\n\n" +
                "OkHttp supports Android 2.3 and above. For Java, the minimum requirement is 1.7."),
        EventBus("Event bus for Android and Java that simplifies communication between Activities, Fragments, Threads, Services, etc. Less code, better quality."),
        Timber("A logger with a small, extensible API which provides utility on top of Android's normal Log class."),
        Picasso("A powerful image downloading and caching library for Android. \n" +
                "Images add much-needed context and visual flair to Android applications. Picasso allows for hassle-free image loading in your application—often in one line of code !"),
        Jjwt("Java JWT: JSON Web Token for Java and Android. \n" +
                "JJWT aims to be the easiest to use and understand library for creating and verifying " +
                "JSON Web Tokens (JWTs) on the JVM.\n\n" +
                "JJWT is a Java implementation based on the JWT, JWS, JWE, JWK and JWA RFC specifications.\n\n" +
                "The library was created by Okta's Senior Architect, Les Hazlewood and is now maintained by a community of contributors.\n\n" +
                "Okttp is a complete authentication and user management API for developers.\n\n" +
                "We've also added some convenience extensions that are not part of the specification, such as JWT compression and claim enforcement."),
        Firebase("Firebase helps you build better mobile apps and grow your business."),
        Powermock("PowerMock is a framework that extends other mock libraries such as EasyMock with more powerful capabilities. PowerMock uses a custom classloader and bytecode manipulation to enable mocking of static methods, constructors, final classes and methods, private methods, removal of static initializers and more. By using a custom classloader no changes need to be done to the IDE or continuous integration servers which simplifies adoption. Developers familiar with the supported mock frameworks will find PowerMock easy to use, since the entire expectation API is the same, both for static methods and constructors. PowerMock aims to extend the existing API's with a small number of methods and annotations to enable the extra features. Currently PowerMock supports EasyMock and Mockito"),
        Mockito("Mockito is a mocking framework that tastes really good. It lets you write beautiful tests with a clean & simple API. Mockito doesn’t give you hangover because the tests are very readable and they produce clean verification errors.");

        /**
         * Returns the full description text unchanged; as with the other enums, the property is a
         * var, so reassigning it changes the value for all later callers.
         */
        override fun toString(): String {
            return description
        }
    }

    /**
     * Each url string is returned verbatim by toString and placed in the libUrl field. Nothing
     * here checks its format, so an edited value reaches the Library record as typed.
     */
    enum class LibraryUrlEnum(var libraryUrl: String) {
        JUnit("http://junit.org/junit5/"),
        Retrofit("https://square.github.io/retrofit/"),
        RxJava("https://github.com/ReactiveX/RxAndroid/"),
        Realm("https://realm.io/"),
        OkHttp("http://square.github.io/okhttp/"),
        EventBus("http://greenrobot.org/eventbus/"),
        Timber("https://github.com/JakeWharton/timber"),
        Picasso("http://square.github.io/picasso/"),
        Jjwt("https://github.com/jwtk/jjwt"),
        Firebase("https://firebase.google.com/"),
        Powermock("https://github.com/powermock/powermock"),
        Mockito("https://site.mockito.org/");

        override fun toString(): String {
            return libraryUrl
        }
    }
}
