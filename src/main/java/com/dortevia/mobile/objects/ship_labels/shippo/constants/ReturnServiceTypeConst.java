/*
 * Names the return service options as bare constants with no attached data.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.constants;

public enum ReturnServiceTypeConst {

    PRINT_AND_MAIL,

    ATTEMPT_1,

    ATTEMPT_3,

    ELECTRONIC_LABEL
}
