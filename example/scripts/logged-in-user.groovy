// The logged-in user: loggedInUser must read getLoggedInUser(), not the isLoggedInUser() flag.
jiraAuthenticationContext.loggedInUser
