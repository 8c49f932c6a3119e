/*
 * Attaches a temporary file to DEMO-1 through both the File and the path form and reads it back.
 * It also checks an upload chosen on a screen through the issue's modified fields, then deletes as
 * a user without and with the security override.
 */
package com.zaldaria.hapi.jira;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AttachmentSupportTest {
    /**
     * JUnit creates this directory fresh for the test and removes it afterwards, so the attached
     * file never outlives the run.
     */
    @TempDir
    File directory;

    @Test
    void addsReadsAndDeletesAttachmentsAndSeesThoseAddedOnAScreen() throws Exception {
        File notes = new File(directory, "notes.txt");
        Files.write(notes.toPath(), "release notes".getBytes());
        ScriptRunning jira = new ScriptRunning();
        String prelude = "def demo1 = issueManager.getIssueObject('DEMO-1'), path = '" + notes.getPath() + "'\n";
        Object answers = jira.run(prelude
                + "demo1.addAttachment(new File(path))\n"
                + "demo1.addAttachment(path)\n"
                + "def first = attachmentManager.getAttachments(demo1)[0]\n"
                + "def upload = temporaryWebAttachmentManager.createTemporaryWebAttachment(new File(path))\n"
                + "demo1.modifiedFields.attachment = [upload.temporaryAttachmentId]\n"
                + "[first.withInputStream { it.text }, upload.withInputStream { it.text.length() }, first.downloadUrl,\n"
                + " demo1.allAttachments*.filename, demo1.attachmentsAddedInTransition*.temporaryAttachmentId]");
        // The 13 is the character count of 'release notes', read back through the temporary
        // upload's stream, and the download URL is built from the attachment id and filename.
        assertEquals(Arrays.asList("release notes", 13, "http://127.0.0.1:2990/jira/secure/attachment/10001/notes.txt",
                Arrays.asList("notes.txt", "notes.txt", "notes.txt"), Arrays.asList("temp1")), answers);
        // Switching to bob lasts across later run calls on the same ScriptRunning, so the delete
        // below runs as bob and is refused.
        jira.run("jiraAuthenticationContext.loggedInUser = userManager.getUserByName('bob')");
        assertThrows(SecurityException.class, () -> jira.run(prelude + "attachmentManager.getAttachments(demo1)[0].delete()"));
        // The override deletes one of the two attachments on DEMO-1 despite bob's refusal above,
        // leaving one.
        assertEquals(1, jira.run(prelude + "attachmentManager.getAttachments(demo1)[0].deleteOverrideSecurity(); attachmentManager.getAttachments(demo1).size()"));
    }
}
