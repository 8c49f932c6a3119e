/*
 * Imports the two board services from the host under their own profile; the private fields are
 * never read, and only their annotations matter.
 */
package com.elvera.scriptrunner.canned.jira.utils.jsw;

import com.atlassian.greenhopper.service.rapid.ProjectRapidViewService;
import com.atlassian.greenhopper.service.rapid.view.RapidViewService;
import com.atlassian.plugin.spring.scanner.annotation.Profile;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;

@Profile("com.pyxis.greenhopper.jira")
class JiraSoftwareComponentImports {
    @ComponentImport
    private ProjectRapidViewService projectRapidViewService;
    @ComponentImport
    private RapidViewService rapidViewService;
}
