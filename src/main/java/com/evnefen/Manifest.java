/*
 * Declares one permission name constant, built by joining three string literals.
 */
package com.evnefen;

/**
 * 权限控制
 * 
 */
public final class Manifest {
	
	 public static final class permission {  
		 public static final String ediportalapp = "baidu.push.permission.WRITE_PUSHINFOPROVIDER."  
				 + "ediapp.evnefen.com" + ".ediportalapp";  
	    }  
}
