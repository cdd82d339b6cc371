package app.metadata;

import app.typeface.AppUtils;

import java.util.List;

public final class ListHolder extends AppUtils {
   /**
    * Public and mutable, and null until a caller assigns a list.
    */
   public List items;
}
