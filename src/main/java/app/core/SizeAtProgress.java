/*
 * An immutable value that pairs a progress value t with a width and a height, with value-based
 * equality, hashing and string form.
 */
package app.core;

public final class SizeAtProgress {
    
    
    public final float t;
    public final float width;
    public final float height;
    
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SizeAtProgress)) return false;
        SizeAtProgress it = (SizeAtProgress) other;
        
        
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        // This keeps equals in line with a hash built from floatToIntBits.
        return Float.compare(t, it.t) == 0 && Float.compare(width, it.width) == 0 && Float.compare(height, it.height) == 0;
    }
    
    @Override
    public final int hashCode() {
        return Float.floatToIntBits(height) + 
               HashCodes.mixFloat(width, Float.floatToIntBits(t) * 31, 31);
    }
    
    @Override
    public final String toString() {
        return "SizeAtProgress(t=" + t + ", width=" + width + ", height=" + height + ")";
    }
    
    public SizeAtProgress(float t, float width, float height) {
        
        this.t = t;
        this.width = width;
        this.height = height;
    }
}
