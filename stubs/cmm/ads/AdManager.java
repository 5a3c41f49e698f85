package cmm.ads;

/**
 * Stand-in for the maker's ad library, which can't be had. AppConfig only declares a field of
 * this type; nothing calls it.
 */
public class AdManager {
}
