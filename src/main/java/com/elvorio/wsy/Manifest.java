/*
 * Holds one custom permission name as a compile-time String constant.
 */
package com.elvorio.wsy;

public final class Manifest {
    public static final class permission {
        public static final String datonghunqingwang="getui.permission.GetuiService.com.elvorio.datonghunqingwang";
    }
}
