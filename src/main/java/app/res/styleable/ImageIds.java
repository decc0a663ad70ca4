/*
 * Holds one public, non-final int value that any code may reassign.
 */
package app.res.styleable;

public abstract class ImageIds {
    public static int imageRes1 = 2131165301;
}
