package com.elvera.scriptrunner.ao;

import javax.inject.Named;

@Named
public class JiraAOTablePrefixProvider implements AOTablePrefixProvider {
    @Override
    public String getAOPrefix() {
        // Every call returns this same fixed prefix, unchanged.
        return "AO_4B00E6";
    }
// This prefix has to be UPPER-CASE !!!!!!!!!!!
}
