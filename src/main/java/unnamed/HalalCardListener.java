/*
 * One callback the design tool's panels use to report a chosen option, filter, font, photo or
 * share target.
 */
package unnamed;

/** Everything the design tool's option list reports. */
public interface HalalCardListener {
    void onClickHalalCardCusomizeAdapter(CustomizeType type);

    void onClickHalalCardFilter(HalalCardFilterModel model);

    void onClickHalalCardFont(HalalCardFontModel model);

    void onClickHalalCardPhotoItem(HalalCardPhotoModel model);

    void onClickShareOption(ShareOption option);
}
