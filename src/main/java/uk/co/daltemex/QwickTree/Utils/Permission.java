/*
 * Lists the plugin's permission nodes, each carrying its node string. A static block runs after
 * all constants exist and indexes them by string, so getByPermission can map a node back to its
 * constant.
 */
package uk.co.daltemex.QwickTree.Utils;

import com.google.common.collect.Maps;

import java.util.Map;

public enum Permission
{
	
	QWICKTREE_USE("QwickTree.use"),
	QWICKTREE_ALERT("QwickTree.alert"),
	QWICKTREE_ADMIN_ALL("QwickTree.admin.*"),
	QWICKTREE_ADMIN_DEBUG("QwickTree.admin.debug"),
	QWICKTREE_ADMIN_RELOAD("QwickTree.admin.reload"),
	QWICKTREE_ADMIN_INFO("QwickTree.admin.info"),
	QWICKTREE_ADMIN_BYPASS("QwickTree.admin.bypass"),
	QWICKTREE_ADMIN_TOGGLE_ALL("QwickTree.admin.toggle.*"),
	QWICKTREE_ADMIN_TOGGLE_SELF("QwickTree.admin.toggle.self"),
	QWICKTREE_ADMIN_TOGGLE_OTHERS("QwickTree.admin.toggle.others"),
	QWICKTREE_ADMIN_TOGGLE_ALLPLAYERS("QwickTree.admin.toggle.all"),
	QWICKTREE_ADMIN_TOGGLE_LIST("QwickTree.admin.toggle.list"),
	QWICKTREE_ADMIN_TOGGLE_CLEAR("QwickTree.admin.toggle.clear")
	;
	
	private final String permission;
	private static final Map<String, Permission> BY_PERMISSION = Maps.newHashMap();
	
	private Permission(String permission) {
		this.permission = permission;
	}
	
	public String getPermission() {
		return permission;
	}
	
	/**
	 * This indexing cannot happen in the constructor, because enum constants are built before
	 * static fields such as BY_PERMISSION are initialised.
	 */
	static
	{
		for (Permission p : values()) {
			BY_PERMISSION.put(p.getPermission(), p);
		}
	}
	
	/**
	 * The array follows HashMap iteration order, not the declaration order.
	 */
	public static String[] PermissionNames() {
		return BY_PERMISSION.keySet().toArray(new String[BY_PERMISSION.size()]);
	}
	
	/**
	 * The lookup is case-sensitive and returns null for unknown strings: "qwicktree.use" finds
	 * nothing, while "QwickTree.use" finds QWICKTREE_USE.
	 */
	public static Permission getByPermission(String permission) {
		return BY_PERMISSION.get(permission);
	}
	
}
