package app.resources.ids;

/**
 * Both arrays hold ids in ascending numeric order; moving an entry changes its index.
 */
public abstract class ResourceIds {
   // Framework attribute ids followed by app attribute ids
   public static final int[] styleableIds = new int[]{16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130903768, 2130903769, 2130903770, 2130903827, 2130903832, 2130903833, 2130903834};
   // App attribute ids
   public static final int[] attrIds = new int[]{2130903087, 2130903361, 2130903362, 2130904030, 2130904102, 2130904103, 2130904491};
}
