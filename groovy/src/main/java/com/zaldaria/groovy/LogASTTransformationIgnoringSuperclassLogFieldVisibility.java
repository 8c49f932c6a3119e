/*
 * Runs Groovy's log-field transformation on a class even when that class already declares the
 * named log field as non-private. For the length of the base visit, the field's access and static
 * bits are cleared and replaced with private, and a finally block then restores them. If the
 * annotated node is not a class, the field is absent, or it is already private, the base
 * transformation runs unchanged.
 */
package com.zaldaria.groovy;

import java.lang.reflect.Modifier;

import org.codehaus.groovy.ast.ASTNode;
import org.codehaus.groovy.ast.AnnotatedNode;
import org.codehaus.groovy.ast.AnnotationNode;
import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.ast.FieldNode;
import org.codehaus.groovy.ast.expr.Expression;
import org.codehaus.groovy.control.CompilePhase;
import org.codehaus.groovy.control.SourceUnit;
import org.codehaus.groovy.transform.GroovyASTTransformation;
import org.codehaus.groovy.transform.LogASTTransformation;

/**
 * AST transformation that ignores visibility of same field in the superclass.
 */
@GroovyASTTransformation(phase = CompilePhase.SEMANTIC_ANALYSIS)
public class LogASTTransformationIgnoringSuperclassLogFieldVisibility extends LogASTTransformation {
    @Override
    public void visit(final ASTNode[] nodes, final SourceUnit source) {
        // Per Groovy's transformation contract, nodes[0] is the annotation and nodes[1] is the
        // node it annotates.
        final AnnotatedNode parent = (AnnotatedNode) nodes[1];
        final AnnotationNode anno = (AnnotationNode) nodes[0];

        if (parent instanceof ClassNode) {
            final ClassNode classNode = (ClassNode) parent;
            final String fieldName = lookupLogFieldName(anno);
            final FieldNode logField = classNode.getField(fieldName);
            if (logField != null && (logField.getModifiers() & Modifier.PRIVATE) == 0) {
                final int originalModifiers = logField.getModifiers();
                try {
                    // temporarily mark the visible field private so the base transformation accepts it
                    logField.setModifiers(logField.getModifiers() & (~0xF) | Modifier.PRIVATE);
                    super.visit(nodes, source);
                } finally {
                    logField.setModifiers(originalModifiers);
                }
                // Returning here keeps the base transformation from running a second time.
                return;
            }
        }
        super.visit(nodes, source);
    }

    private String lookupLogFieldName(final AnnotationNode node) {
        final Expression logNameExpr = node.getMember("value");
        // Without a value member or its text, the default field name is "log".
        if (logNameExpr == null || logNameExpr.getText() == null) {
            return "log";
        }
        return logNameExpr.getText();
    }
}
