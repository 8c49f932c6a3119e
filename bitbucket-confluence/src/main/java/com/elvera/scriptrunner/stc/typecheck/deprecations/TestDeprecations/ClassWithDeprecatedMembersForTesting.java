/*
 * Fixture class offering constructors, a getter and a method with several signatures, using the
 * nested class pair as parameter types.
 */
package com.elvera.scriptrunner.stc.typecheck.deprecations.TestDeprecations;

public class ClassWithDeprecatedMembersForTesting {

    public static class InnerSuperclass {
        
    }
    
    /**
     * Extends InnerSuperclass, so its instances fit any InnerSuperclass parameter here.
     */
    public static class InnerSubclass extends InnerSuperclass {

    }

    public ClassWithDeprecatedMembersForTesting(InnerSuperclass value1, int value2) {
        this.value1 = value1;
    }

    public ClassWithDeprecatedMembersForTesting() {
        this.value1 = null;
    }
    
    public ClassWithDeprecatedMembersForTesting(int value2) {
        this.value1 = null;
    }
    
    /**
     * Null unless set through the two-argument constructor.
     */
    private final InnerSuperclass value1;

    public InnerSuperclass getValue1() {
        return value1;
    }

    public void deprecatedMethod(InnerSuperclass value1, int value2) {
        
    }
}
