package app.core;

/**
 * One option of a group as SizeSolver rates it: the group (index, specs), the option's place in
 * it, the target config, the option's id, the solver's tag and column value, and whether the
 * option is selected.
 */
public final class SizeCandidate {
    public final int groupIndex;
    public final SpecArray specs;
    public final int optionIndex;
    public final SizeOption option;
    public final SolverConfig config;
    public final int id;
    public final String tag;
    public final int column;
    public final boolean selected;

    public SizeCandidate(int groupIndex, SpecArray specs, int optionIndex, SolverConfig config, int id, String tag, int column, boolean selected) {
        this.groupIndex = groupIndex;
        this.specs = specs;
        this.optionIndex = optionIndex;
        this.option = specs.items[optionIndex];
        this.config = config;
        this.id = id;
        this.tag = tag;
        this.column = column;
        this.selected = selected;
    }
}
