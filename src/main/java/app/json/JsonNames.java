package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the names array readable through reflection at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {
   String[] names();
}
