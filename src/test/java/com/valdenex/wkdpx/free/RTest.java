/*
 * Checks by reflection that each public int field of R's public nested classes holds a distinct id
 * with 0x7f in its top byte, and that all ids in one class share their top sixteen bits, which no
 * other class uses.
 */
package com.valdenex.wkdpx.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdIsUniqueAndLiesInItsOwnType() throws IllegalAccessException {
        Map<Integer, String> nameOfId = new HashMap<>();
        Map<Integer, String> typeOfPrefix = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            Integer prefix = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertNull(name + " shares its id with another name", nameOfId.put(id, name));
                assertEquals(name + " lies outside the app's package", 0x7f, id >>> 24);
                if (prefix == null) {
                    // The first field fixes the class's prefix; for example, id 0x7f020001 gives
                    // 0x7f02, which every later field of that class must match.
                    prefix = id >>> 16;
                    assertNull(type.getSimpleName() + " shares its type with another class",
                            typeOfPrefix.put(prefix, type.getSimpleName()));
                }
                assertEquals(name + " lies outside its type", (int) prefix, id >>> 16);
            }
        }
        // Stops the test from passing vacuously when R exposes no nested classes or fields.
        assertTrue("R holds no ids", nameOfId.size() > 0);
    }
}
