package retrofit2.q;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 參數註解,帶有值與編碼
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface m_2 {
    /**
     * 值
     *
     * @return 值
     */
    String value() default "";
    /**
     * 編碼
     *
     * @return 編碼
     */
    String encoding() default "binary";
}
