// Service Desk: read DEMO-2's request fields and channel, change its request type and organizations, approve it.
def request = issueManager.getIssueObject('DEMO-2')
def before = "${request.key}: ${request.requestType}, for ${request.organizations}, with ${request.requestParticipants*.name}, by ${request.channel}"
def updated = request.update {
    setRequestType { set 'Request new hardware' }
    setOrganizations('Acme', 'Globex')
    setRequestParticipants { add 'alice' }
}
def canAnswer = request.canAnswerApproval()
request.approve()
def approval = request.approvals.first()
"$before -> ${updated.requestType}, for ${updated.organizations}, with ${updated.requestParticipants*.name}; " +
        "admin could answer: $canAnswer; now $approval (approvers ${approval.approvers})"
