package retrofit2.q;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 參數註解,可標示內容是否已編碼
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface c {
    /**
     * 編碼預設為 false
     *
     * @return Boolean
     */
    boolean encoded() default false;
}
