/*
 * Runs Groovy scripts through ScriptRunning against asset objects loaded by key and compares the
 * list each script returns with the expected values. One test follows an object through update,
 * comment, attachment and deletion. The other checks the typed getters, what they return for an
 * attribute with no value, and the error for an unknown attribute.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class AssetsImplementationTest {

    @Test
    void updatesCommentsAndAttachesAsAScriptDoes() {
        Object answers = new ScriptRunning().run("def laptop = objectFacade.loadObjectBean('IT-1')\n"
                + "def updated = laptop.update { setAttribute 'RAM', 32; setAttribute 'Office', objectFacade.loadObjectBean('IT-4');"
                + " setAttribute 'Status', 'Retired' }\n"
                + "def comment = laptop.addComment('Upgraded')\n"
                + "def file = File.createTempFile('receipt', '.txt'); file.text = 'paid'; file.deleteOnExit()\n"
                + "def attachment = laptop.addAttachment(file) { }\n"
                + "def read = [updated.getInteger('RAM'), updated.getReference('Office').label, updated.getStatus('Status'),\n"
                + " laptop.getInteger('RAM'), laptop.refresh().getInteger('RAM'), laptop.comments*.toString(),\n"
                + " attachment.withInputStream { it.text }]\n"
                + "comment.delete(); attachment.delete(); laptop.delete()\n"
                + "read + [laptop.comments, laptop.attachments, laptop.refresh()]");
        // The 32 and 16 pair shows that update returns a new view while the loaded object keeps
        // RAM 16 until refresh. After deletion, comments and attachments read empty and refresh
        // gives null.
        assertEquals(Arrays.asList(32, "Lisbon office", "Retired", 16, 32, Collections.singletonList("admin: Upgraded"), "paid",
                Collections.emptyList(), Collections.emptyList(), null), answers);
    }

    @Test
    void typedGettersReadTheFirstValueAndNothingOnAMissingAttribute() {
        ScriptRunning jira = new ScriptRunning();
        assertEquals(Arrays.asList(2199.5f, "2023-03-01", true, Arrays.asList("dev", "mobile"), Collections.singletonList("Berlin office")),
                jira.run("def laptop = objectFacade.loadObjectBean('IT-1')\n"
                        + "[laptop.getFloat('Price'), laptop.getDate('Purchased').toString(), laptop.getBoolean('Encrypted'),"
                        + " laptop.getStrings('Tags'), laptop.getReferences('Office')*.label]"));
        // IT-2's Encrypted attribute holds no value, so the eight single-value getters give null
        // and the three list getters give empty lists.
        assertEquals(Arrays.asList(null, null, null, null, null, null, null, null, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList()), jira.run("def laptop = objectFacade.loadObjectBean('IT-2')\n"
                        + "['getString', 'getInteger', 'getFloat', 'getDate', 'getDateTime', 'getReference', 'getStatus', 'getBoolean',"
                        + " 'getStrings', 'getReferences', 'getAttributeValues'].collect { laptop.\"$it\"('Encrypted') }"));
        // An attribute the object does not have, unlike an empty one, raises an error that names
        // both the attribute and the object key.
        assertEquals("No attribute Colour on IT-2", assertThrows(IllegalArgumentException.class,
                () -> jira.run("objectFacade.loadObjectBean('IT-2').getString('Colour')")).getMessage());
    }
}
