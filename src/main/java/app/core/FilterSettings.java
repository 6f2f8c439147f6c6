package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Filter configuration made of seven boolean options plus per-index maps and per-index flags. The
 * no-argument constructor gives empty collections and turns every option on. The other constructor
 * takes all values from a builder: it calls copyFrom for the base state, then copies the options,
 * maps and flags.
 */
public final class FilterSettings extends BaseFilterSettings {

    public final SparseArray mapsByIndex;
    public final SparseBooleanArray flagsByIndex;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;
    public final boolean fourthOption;
    public final boolean fifthOption;
    public final boolean sixthOption;
    public final boolean seventhOption;

    /**
     * Calls the base no-argument constructor, unlike the copy constructor, which passes 0.
     */
    public FilterSettings() {
        this.mapsByIndex = new SparseArray();
        this.flagsByIndex = new SparseBooleanArray();
        this.firstOption = true;
        this.secondOption = true;
        this.thirdOption = true;
        this.fourthOption = true;
        this.fifthOption = true;
        this.sixthOption = true;
        this.seventhOption = true;
    }

    public FilterSettings(FilterSettingsValues filterBuilder) {
        super(0);
        copyFrom(filterBuilder);
        this.firstOption = filterBuilder.firstOption;
        this.secondOption = filterBuilder.secondOption;
        this.thirdOption = filterBuilder.thirdOption;
        this.fourthOption = filterBuilder.fourthOption;
        this.fifthOption = filterBuilder.fifthOption;
        this.sixthOption = filterBuilder.sixthOption;
        this.seventhOption = filterBuilder.seventhOption;
        // each per-index map is copied so later edits do not touch the source
        SparseArray sparseArray = new SparseArray<>();
        for (int i = 0; i < filterBuilder.mapsByIndex.size(); i++) {
            // keyAt keeps each original index. Each value must be a Map, or the cast fails. The
            // HashMap copy is one level deep, so objects stored inside the maps are still shared.
            sparseArray.put(filterBuilder.mapsByIndex.keyAt(i), new HashMap<>((Map) filterBuilder.mapsByIndex.valueAt(i)));
        }
        this.mapsByIndex = sparseArray;
        // clone gives this instance its own flags array, so later changes to the builder's flags
        // do not show up here.
        this.flagsByIndex = filterBuilder.flagsByIndex.clone();
    }
}
