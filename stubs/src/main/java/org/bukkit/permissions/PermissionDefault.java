// Stand-in for the Bukkit API's PermissionDefault: who holds a permission that is not set on them.
package org.bukkit.permissions;

public enum PermissionDefault {
    TRUE, FALSE, OP;

    public boolean getValue(boolean op) { return this == TRUE || (this == OP && op); }
}
