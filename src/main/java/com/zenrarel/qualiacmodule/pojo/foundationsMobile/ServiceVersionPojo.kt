/*
 * Holds one service's method, path and version bounds, with criticality, comments and a
 * compatibility flag whose setters are private.
 */
package com.zenrarel.qualiacmodule.pojo.foundationsMobile

class ServiceVersionPojo(
    val method : String,
    val servicePath : String,
    val maxVersion : String,
    val minVersion : String){

    var criticalityLevel : String? = null
    private set
    var comments : String? = null
        private set
    var isFoundCompatibleService = false
    private set

}
