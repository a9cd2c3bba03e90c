/*
 * String constants naming the network permission group and this app's own cloud-to-device message
 * permission.
 */
package com.rentevo.projectn.global;

public final class Manifest {
    public static final class permission_group {
        public static final String NETWORK = "android.permission-group.NETWORK";
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.rentevo.projectn.global.permission.C2D_MESSAGE";
    }
}
