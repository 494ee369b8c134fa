/*
 * Reflects over the classes nested in R and checks each field's id: top byte 0x7f, one type byte
 * per class, distinct type bytes across classes, and no repeated id.
 */
package zps.game.pusoy.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueAndTypedByClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Bits 16 to 23 hold the type byte, so 0x7f0a0003 gives 0x0a.
                int idType = (id >>> 16) & 0xff;
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // The first field fixes this class's type byte.
                if (typeByte == null) {
                    typeByte = idType;
                    assertTrue(type.getSimpleName() + " shares a type byte", types.add(typeByte));
                }
                assertEquals(field.getName(), (int) typeByte, idType);
                assertTrue(field.getName() + " repeats an id", ids.add(id));
            }
        }
        // Fails if R declares no nested classes, since ids would stay empty.
        assertTrue(ids.contains(R.string.app_name));
    }
}
