/*
 * Holds the string column keys for a location group permission record, shared through the
 * companion object.
 */
package com.dortevia.mobile.objects.imports

class LocationGroupPermissionHeader {

    companion object {
        const val COL_ID = "id"
        const val COL_USER_ID = "userId"
        const val COL_LOCATION_GROUP_ID = "locationGroupId"
        const val COL_DEFAULT_FLAG = "defaultFlag"
    }

}
