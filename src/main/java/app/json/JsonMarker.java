package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this marker visible to reflection at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonMarker {
}
