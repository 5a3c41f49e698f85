package cmm.util;

/**
 * Stand-in for the maker's image loader, which can't be had. AppConfig only declares a field of
 * this type; nothing calls it.
 */
public class ImageLoader {
}
