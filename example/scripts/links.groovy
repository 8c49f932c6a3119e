// Links: DEMO-1 blocks DEMO-2, is blocked by it and relates to it; two links removed; the links DEMO-2 will have once its screen's links are added.
import com.atlassian.jira.issue.fields.IssueLinksSystemField.IssueLinkingValue

def demo1 = issueManager.getIssueObject('DEMO-1'), demo2 = issueManager.getIssueObject('DEMO-2')
demo1.link('blocks', demo2)
demo1.link('is blocked by', demo2)
demo1.link(issueLinkTypeManager.issueLinkTypes.find { it.name == 'Relates' }.id, demo2)
def linked = demo1.outwardLinks*.toString() + demo1.inwardLinks*.toString()
demo1.unlink('relates to', demo2)
demo1.inwardLinks.find { it.sourceObject.key == 'DEMO-2' }.delete()
demo2.modifiedFields.issuelinks = new IssueLinkingValue('blocks', ['DEMO-1'])
"linked: $linked; after unlinking: ${demo1.outwardLinks*.toString() + demo1.inwardLinks*.toString()}; " +
        "DEMO-2 on its screen will have outward ${demo2.allOutwardLinks*.toString()}, inward ${demo2.allInwardLinks*.toString()}"
