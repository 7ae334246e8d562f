/*
 * Removes from one map every key found in another, ignoring values.
 */
package com.evnefen.framework.utils;

import java.util.Map;

public abstract class MapUtils {

    /**
     * 移除toMap中所有在fromMap中的key
     * @param toMap
     * @param fromMap
     */
    public static void removeAll(Map<String,String> toMap , Map<String,String > fromMap){
        // toMap must be modifiable; fromMap is only read.
        for(String key : fromMap.keySet()){
            toMap.remove(key);
        }
    }

}
