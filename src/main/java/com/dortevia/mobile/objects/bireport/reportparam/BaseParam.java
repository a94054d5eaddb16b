/*
 * Base for report parameter values, each rendered as a string by getData.
 */
package com.dortevia.mobile.objects.bireport.reportparam;

public abstract class BaseParam {
    public abstract String getData();
}
