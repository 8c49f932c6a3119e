/*
 * Swaps in a different read accessor for some Groovy bean properties after the standard metaclass
 * setup. reinitialize picks each property whose getter starts with "is" and whose type is
 * primitive boolean. findNonBooleanGetter then looks for a public no-argument method named "get"
 * plus the capitalised property name that returns something other than boolean. If one exists,
 * useMethodAsAccessor replaces the property so that reads use that method and its return type.
 */
package com.elvera.groovy;

import groovy.lang.MetaBeanProperty;
import groovy.lang.MetaClassImpl;
import groovy.lang.MetaClassRegistry;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.groovy.reflection.CachedMethod;

public class ConflictingPropertyResolutionCustomisationMetaClass extends MetaClassImpl {
    public ConflictingPropertyResolutionCustomisationMetaClass(MetaClassRegistry registry, Class theClass) {
        super(registry, theClass);
    }

    @Override
    protected void reinitialize() {
        super.reinitialize();
        // Runs after super.reinitialize so the property list is already built; a boxed Boolean
        // property does not match, since its type name is not "boolean".
        getProperties().stream()
                .filter(MetaBeanProperty.class::isInstance)
                .map(MetaBeanProperty.class::cast)
                .filter(metaBeanProperty -> metaBeanProperty.getGetter() != null)
                .filter(metaBeanProperty -> metaBeanProperty.getGetter().getName().startsWith("is") && metaBeanProperty.getType().getName().equals("boolean"))
                .forEach(metaBeanProperty -> findNonBooleanGetter(metaBeanProperty).ifPresent(getter -> useMethodAsAccessor(metaBeanProperty, getter)));
    }

    private Optional<Method> findNonBooleanGetter(MetaBeanProperty metaBeanProperty) {
        // For a property "active" this looks for "getActive"; when several public methods match,
        // the first in getMethods order wins.
        String getterName = "get" + StringUtils.capitalize(metaBeanProperty.getName());
        return Arrays.stream(theClass.getMethods())
                .filter(method -> method.getParameterCount() == 0 && !method.getReturnType().getName().equals("boolean") && method.getName().equals(getterName))
                .findFirst();
    }

    private void useMethodAsAccessor(MetaBeanProperty metaBeanProperty, Method method) {
        // The existing setter is kept as it is, so only reads change; the new property replaces
        // the old entry under the same name.
        addMetaBeanProperty(new MetaBeanProperty(metaBeanProperty.getName(), method.getReturnType(), CachedMethod.find(method), metaBeanProperty.getSetter()));
    }
}
