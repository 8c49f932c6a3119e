// Attachments: a file added to DEMO-1, read back and deleted; a file uploaded on DEMO-2's screen, seen with its stored ones.
def file = java.nio.file.Files.createTempDirectory('sample').resolve('release-notes.txt').toFile()
file.text = 'Version 1.2: faster checkout'
def demo1 = issueManager.getIssueObject('DEMO-1'), demo2 = issueManager.getIssueObject('DEMO-2')
demo1.addAttachment(file)
def attachment = attachmentManager.getAttachments(demo1)[0]
def read = "${attachment.filename} says '${attachment.withInputStream { it.text }}', download at ${attachment.downloadUrl}"
attachment.delete()
demo2.addAttachment(file.path)
def upload = temporaryWebAttachmentManager.createTemporaryWebAttachment(file)
demo2.modifiedFields.attachment = [upload.temporaryAttachmentId]
"$read; deleted, DEMO-1 has ${attachmentManager.getAttachments(demo1).size()}; DEMO-2 on its screen has " +
        "${demo2.allAttachments.collect { (it.attachment ? 'stored ' : 'uploaded ') + it.filename }}, " +
        "the upload reads ${demo2.attachmentsAddedInTransition[0].withInputStream { it.text.length() }} bytes"
