package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the discriminator readable through reflection at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonClassDiscriminator {
   String discriminator();
}
