/*
 * Runtime field annotation that pairs a key, given as a nested SelectText, with a value, given as
 * a nested SelectContext.
 */
package net.gardato.websiteparser.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface MapSelector {
    SelectText keySelector();

    SelectContext valueSelector();

    SelectionType selectionType() default SelectionType.ITERATIVE;

    /**
     * ITERATIVE is the only constant and also the default, so selectionType can be left out.
     */
    enum SelectionType {
        ITERATIVE
    }
}
