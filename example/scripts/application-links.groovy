// Application links: POST to the linked application (a local server that answers with what it received).
import com.atlassian.sal.api.net.Request

def link = applicationLinkService.applicationLinks.first()
"$link answered:\n" + link.executeRequest(Request.MethodType.POST, 'rest/api/1.0/echo') { setRequestBody '{"from": "script"}' }
