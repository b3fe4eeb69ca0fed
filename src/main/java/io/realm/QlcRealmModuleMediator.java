/*
 * Maps a fixed set of five model classes to the per-class proxy helpers of the Realm library, so a
 * Realm can build schemas, create objects, copy, insert and read JSON for them without knowing
 * those classes itself. Every class-specific method does the same thing: it works out or checks
 * the model class, compares it by equality against the five known classes in one fixed order, and
 * forwards the call to the matching proxy's static method. Any class or name outside the set ends
 * in the exception from getMissingProxyClassException. The only shared state is the immutable
 * MODEL_CLASSES set.
 */
package io.realm;

import android.util.JsonReader;

import com.zenrarel.qualiacmodule.model.QlcDecimalNumber;
import com.zenrarel.qualiacmodule.model.QlcDocument;
import com.zenrarel.qualiacmodule.model.QlcHttpDomain;
import com.zenrarel.qualiacmodule.model.QlcLongNumber;
import com.zenrarel.qualiacmodule.model.QlcService;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class QlcRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly the five model classes this module serves. It is wrapped as unmodifiable once
     * in the static initializer, so getModelClasses can hand out the same instance on every call
     * without callers being able to add or remove classes.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 5 matches the number of classes added below. Adding a model class means
        // touching this set and every if-chain in the class.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(5);
        modelClasses.add(QlcService.class);
        modelClasses.add(QlcLongNumber.class);
        modelClasses.add(QlcHttpDomain.class);
        modelClasses.add(QlcDocument.class);
        modelClasses.add(QlcDecimalNumber.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Builds a new map on each call rather than caching one. Each model class is keyed to the
        // schema description its own proxy reports as expected, giving five entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(5);
        infoMap.put(QlcService.class, com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(QlcLongNumber.class, com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(QlcHttpDomain.class, com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(QlcDocument.class, com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(QlcDecimalNumber.class, com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator validates the argument before any branch runs. The
        // branches then compare with equals, so only the exact model class matches; any other
        // class, including a subclass, falls through to the missing-proxy exception.
        checkClass(clazz);

        // Each proxy builds its own ColumnInfo from the shared OsSchemaInfo. The caller gets the
        // base ColumnInfo type back, and copyOrUpdate later casts it to the per-class subtype.
        if (clazz.equals(QlcService.class)) {
            return com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(QlcLongNumber.class)) {
            return com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(QlcHttpDomain.class)) {
            return com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(QlcDocument.class)) {
            return com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(QlcDecimalNumber.class)) {
            return com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Returns the bare class name without package, e.g. QlcDocument.class gives "QlcDocument".
        // getClazzImpl below is the exact inverse of this mapping, so the two chains must stay in
        // step.
        if (clazz.equals(QlcService.class)) {
            return "QlcService";
        } else if (clazz.equals(QlcLongNumber.class)) {
            return "QlcLongNumber";
        } else if (clazz.equals(QlcHttpDomain.class)) {
            return "QlcHttpDomain";
        } else if (clazz.equals(QlcDocument.class)) {
            return "QlcDocument";
        } else if (clazz.equals(QlcDecimalNumber.class)) {
            return "QlcDecimalNumber";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Matching is exact and case-sensitive: "QlcDocument" returns QlcDocument.class, while
        // "qlcdocument" or a fully qualified name reaches the missing-proxy exception.
        checkClassName(className);

        if (className.equals("QlcService")) {
            return QlcService.class;
        } else if (className.equals("QlcLongNumber")) {
            return QlcLongNumber.class;
        } else if (className.equals("QlcHttpDomain")) {
            return QlcHttpDomain.class;
        } else if (className.equals("QlcDocument")) {
            return QlcDocument.class;
        } else if (className.equals("QlcDecimalNumber")) {
            return QlcDecimalNumber.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Unlike the other lookups, this uses isAssignableFrom and never throws. A proxy subclass
        // of QlcService therefore also reports true, QlcLongNumber and QlcDecimalNumber report
        // false, and an unknown class simply returns false.
        return QlcService.class.isAssignableFrom(clazz) ||
                QlcHttpDomain.class.isAssignableFrom(clazz) ||
                QlcDocument.class.isAssignableFrom(clazz);
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is filled with the realm, row, column info, default-value flag and
        // excluded fields before the proxy is constructed, and emptied again afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // This happens before checkClass and before construction, so the values are already in
            // place while the proxy's constructor runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(QlcService.class)) {
                // The constructor takes no arguments. Everything the new proxy needs about its row
                // travels through the context set above. clazz.cast makes the result type-checked
                // against the requested class.
                return clazz.cast(new com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy());
            } else if (clazz.equals(QlcLongNumber.class)) {
                return clazz.cast(new com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy());
            } else if (clazz.equals(QlcHttpDomain.class)) {
                return clazz.cast(new com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy());
            } else if (clazz.equals(QlcDocument.class)) {
                return clazz.cast(new com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy());
            } else if (clazz.equals(QlcDecimalNumber.class)) {
                return clazz.cast(new com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, including when checkClass throws or the class is unknown,
            // so row and realm references never remain in the context for the next instantiation.
            objectContext.clear();
        }
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // clazz is the model class derived above: for a managed proxy, e.g. a QlcService proxy,
        // getSuperclass yields QlcService; for a plain QlcService instance it is the class itself.
        // The realm schema's column info for that class is cast to the proxy's specific ColumnInfo
        // type, which is valid only because the schema stores that subtype for it. The update
        // flag, cache and import flags pass through unchanged.
        if (clazz.equals(QlcService.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.copyOrUpdate(realm, (com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.QlcServiceColumnInfo) realm.getSchema().getColumnInfo(QlcService.class), (QlcService) obj, update, cache, flags));
        } else if (clazz.equals(QlcLongNumber.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.copyOrUpdate(realm, (com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.QlcLongNumberColumnInfo) realm.getSchema().getColumnInfo(QlcLongNumber.class), (QlcLongNumber) obj, update, cache, flags));
        } else if (clazz.equals(QlcHttpDomain.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.copyOrUpdate(realm, (com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.QlcHttpDomainColumnInfo) realm.getSchema().getColumnInfo(QlcHttpDomain.class), (QlcHttpDomain) obj, update, cache, flags));
        } else if (clazz.equals(QlcDocument.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.copyOrUpdate(realm, (com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.QlcDocumentColumnInfo) realm.getSchema().getColumnInfo(QlcDocument.class), (QlcDocument) obj, update, cache, flags));
        } else if (clazz.equals(QlcDecimalNumber.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.copyOrUpdate(realm, (com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.QlcDecimalNumberColumnInfo) realm.getSchema().getColumnInfo(QlcDecimalNumber.class), (QlcDecimalNumber) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(QlcService.class)) {
            return com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.insert(realm, (QlcService) object, cache);
        } else if (clazz.equals(QlcLongNumber.class)) {
            return com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.insert(realm, (QlcLongNumber) object, cache);
        } else if (clazz.equals(QlcHttpDomain.class)) {
            return com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.insert(realm, (QlcHttpDomain) object, cache);
        } else if (clazz.equals(QlcDocument.class)) {
            return com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.insert(realm, (QlcDocument) object, cache);
        } else if (clazz.equals(QlcDecimalNumber.class)) {
            return com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.insert(realm, (QlcDecimalNumber) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // An empty collection skips the whole block, so nothing is inserted and the cache stays
        // unused. A null first element fails with a NullPointerException at getClass, because
        // instanceof is false for null.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A single cache is shared by the first insert and the batch insert that follows, sized to
        // the collection so it need not grow while all elements are added.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element both selects the proxy and is inserted on its own. The class found
            // here is then used for every remaining element, so the collection must hold one model
            // class only.
            if (clazz.equals(QlcService.class)) {
                com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.insert(realm, (QlcService) object, cache);
            } else if (clazz.equals(QlcLongNumber.class)) {
                com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.insert(realm, (QlcLongNumber) object, cache);
            } else if (clazz.equals(QlcHttpDomain.class)) {
                com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.insert(realm, (QlcHttpDomain) object, cache);
            } else if (clazz.equals(QlcDocument.class)) {
                com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.insert(realm, (QlcDocument) object, cache);
            } else if (clazz.equals(QlcDecimalNumber.class)) {
                com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.insert(realm, (QlcDecimalNumber) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // By now the iterator has moved past the first element, so the iterator overload
            // receives only the rest. For [a, b, c] of QlcDocument, a is inserted above and the
            // proxy is handed an iterator yielding b and c. A one-element collection stops here.
            if (iterator.hasNext()) {
                if (clazz.equals(QlcService.class)) {
                    com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QlcLongNumber.class)) {
                    com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QlcHttpDomain.class)) {
                    com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QlcDocument.class)) {
                    com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QlcDecimalNumber.class)) {
                    com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(QlcService.class)) {
            return com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.insertOrUpdate(realm, (QlcService) obj, cache);
        } else if (clazz.equals(QlcLongNumber.class)) {
            return com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.insertOrUpdate(realm, (QlcLongNumber) obj, cache);
        } else if (clazz.equals(QlcHttpDomain.class)) {
            return com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.insertOrUpdate(realm, (QlcHttpDomain) obj, cache);
        } else if (clazz.equals(QlcDocument.class)) {
            return com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.insertOrUpdate(realm, (QlcDocument) obj, cache);
        } else if (clazz.equals(QlcDecimalNumber.class)) {
            return com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.insertOrUpdate(realm, (QlcDecimalNumber) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Same shape as the collection insert: an empty collection does nothing, the first element
        // fixes the class, and one cache sized to the collection is shared by both calls.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is written alone. The class chosen from it then routes every
            // element that follows.
            if (clazz.equals(QlcService.class)) {
                com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.insertOrUpdate(realm, (QlcService) object, cache);
            } else if (clazz.equals(QlcLongNumber.class)) {
                com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.insertOrUpdate(realm, (QlcLongNumber) object, cache);
            } else if (clazz.equals(QlcHttpDomain.class)) {
                com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.insertOrUpdate(realm, (QlcHttpDomain) object, cache);
            } else if (clazz.equals(QlcDocument.class)) {
                com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.insertOrUpdate(realm, (QlcDocument) object, cache);
            } else if (clazz.equals(QlcDecimalNumber.class)) {
                com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.insertOrUpdate(realm, (QlcDecimalNumber) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator already sits past the first element, so the proxy's iterator overload
            // only processes the remaining elements, with the same cache.
            if (iterator.hasNext()) {
                if (clazz.equals(QlcService.class)) {
                    com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QlcLongNumber.class)) {
                    com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QlcHttpDomain.class)) {
                    com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QlcDocument.class)) {
                    com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QlcDecimalNumber.class)) {
                    com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The class is checked first, then the JSONObject and update flag go to the matching
        // proxy. A JSONException raised while reading propagates to the caller unchanged.
        checkClass(clazz);

        // clazz.cast checks the proxy's result against the requested class at run time, so a
        // mismatch would surface here as a ClassCastException.
        if (clazz.equals(QlcService.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QlcLongNumber.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QlcHttpDomain.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QlcDocument.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QlcDecimalNumber.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Reads one object from the JsonReader through the matching proxy. An IOException from the
        // reader propagates unchanged, and the reader's position afterwards depends on how far the
        // proxy got.
        checkClass(clazz);

        if (clazz.equals(QlcService.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QlcLongNumber.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QlcHttpDomain.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QlcDocument.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QlcDecimalNumber.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The copy starts at depth 0 and the caller's maxDepth caps how far it goes. The cache is
        // handed on as given.
        if (clazz.equals(QlcService.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcServiceRealmProxy.createDetachedCopy((QlcService) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QlcLongNumber.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcLongNumberRealmProxy.createDetachedCopy((QlcLongNumber) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QlcHttpDomain.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcHttpDomainRealmProxy.createDetachedCopy((QlcHttpDomain) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QlcDocument.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcDocumentRealmProxy.createDetachedCopy((QlcDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QlcDecimalNumber.class)) {
            return clazz.cast(com_zenrarel_qualiacmodule_model_QlcDecimalNumberRealmProxy.createDetachedCopy((QlcDecimalNumber) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // All five classes are declared non-embedded. An unknown class throws instead of returning
        // false, which distinguishes "not embedded" from "not in this module".
        if (clazz.equals(QlcService.class)) {
            return false;
        } else if (clazz.equals(QlcLongNumber.class)) {
            return false;
        } else if (clazz.equals(QlcHttpDomain.class)) {
            return false;
        } else if (clazz.equals(QlcDocument.class)) {
            return false;
        } else if (clazz.equals(QlcDecimalNumber.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // managedObject is a generated proxy, so its superclass is the model class
        Class clazz = managedObject.getClass().getSuperclass();

        // Because isEmbedded is false for all five classes, each known class throws the
        // not-embedded exception with its fully qualified name, and an unknown one throws the
        // missing-proxy exception. This method therefore never completes normally.
        if (clazz.equals(QlcService.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qualiacmodule.model.QlcService");
        } else if (clazz.equals(QlcLongNumber.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qualiacmodule.model.QlcLongNumber");
        } else if (clazz.equals(QlcHttpDomain.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qualiacmodule.model.QlcHttpDomain");
        } else if (clazz.equals(QlcDocument.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qualiacmodule.model.QlcDocument");
        } else if (clazz.equals(QlcDecimalNumber.class)) {
            throw getNotEmbeddedClassException("com.zenrarel.qualiacmodule.model.QlcDecimalNumber");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set directly, so every call yields the same instance and
        // callers cannot change it.
        return MODEL_CLASSES;
    }

    @Override
    public boolean transformerApplied() {
        // A constant true, independent of any argument or state.
        return true;
    }
}
