/*
 * Decides which size options to select for a bound, taking width and height from maxSize when it
 * is given and otherwise from config. It first finds the smallest-area option that still covers
 * the bound fitted to that option's aspect ratio. It then wraps every option in a SizeCandidate,
 * selecting those whose area does not exceed that minimum. With no finite bound, or no covering
 * option, every option is selected.
 */
package app.core;

import android.graphics.Point;

public final class SizeSolver implements SizeMeasurer {
   public final SolverConfig config;
   public final String tag;
   public final int[] columnIndices;
   public final Point maxSize;

   public SizeSolver(SolverConfig config, String tag, int[] columnIndices, Point maxSize) {
      this.config = config;
      this.tag = tag;
      this.columnIndices = columnIndices;
      this.maxSize = maxSize;
   }

   @Override
   public final SizeCandidates measure(int index, SpecArray specs, int[] ids) {
      // The column index for this item, handed unchanged to each candidate.
      int results = this.columnIndices[index];
      SolverConfig config = this.config;
      Point maxSize = this.maxSize;
      int maxWidth;
      if (maxSize != null) {
         maxWidth = maxSize.x;
      } else {
         maxWidth = config.maxWidth;
      }

      int maxHeight;
      if (maxSize != null) {
         maxHeight = maxSize.y;
      } else {
         maxHeight = config.maxHeight;
      }

      boolean swapDimensions = config.swapDimensions;
      int smallestArea;
      if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
         smallestArea = Integer.MAX_VALUE;

         // Find the smallest option that still covers the target size, with a 2% tolerance
         for (int i = 0; i < specs.count; ++i) {
            SizeOption option = specs.items[i];
            int width = option.width;
            if (width > 0) {
               int height = option.height;
               if (height > 0) {
                  int targetWidth;
                  int targetHeight;
                  // With swapping on and the option's orientation unlike the bound's, the bound is
                  // rotated, so a portrait option is fitted to a portrait box.
                  if (swapDimensions && (width > height) != (maxWidth > maxHeight)) {
                     targetWidth = maxHeight;
                     targetHeight = maxWidth;
                  } else {
                     targetHeight = maxHeight;
                     targetWidth = maxWidth;
                  }

                  // Cross-multiplying compares aspect ratios without dividing; for example, option
                  // 400x300 in bound 200x200 gives 80000 >= 60000, so it is fitted at (200,
                  // 60000/400 = 150).
                  int scaledWidth = width * targetHeight;
                  int scaledHeight = height * targetWidth;
                  Point fitted;
                  if (scaledWidth >= scaledHeight) {
                     fitted = new Point(targetWidth, MathUtils.divideRound(scaledHeight, width));
                  } else {
                     fitted = new Point(MathUtils.divideRound(scaledWidth, height), targetHeight);
                  }

                  int optionWidth = option.width;
                  int area = optionWidth * height;
                  // An option covers the fit when both sides reach 98% of the fitted size,
                  // truncated; a fit of 200x150 needs at least 196x147.
                  if (optionWidth >= (int)(fitted.x * 0.98F) && height >= (int)(fitted.y * 0.98F) && area < smallestArea) {
                     smallestArea = area;
                  }
               }
            }
         }
      } else {
         smallestArea = Integer.MAX_VALUE;
      }

      SizeCandidates.Builder builder = new SizeCandidates.Builder();

      for (int i = 0; i < specs.count; ++i) {
         SizeOption option = specs.items[i];
         int area;
         // An option with -1 on either side gets area -1 and is selected only when no minimum was
         // found.
         if (option.width != -1 && option.height != -1) {
            area = option.width * option.height;
         } else {
            area = -1;
         }

         boolean selected = smallestArea == Integer.MAX_VALUE || area != -1 && area <= smallestArea;
         builder.add(new SizeCandidate(index, specs, i, config, ids[i], this.tag, results, selected));
      }

      return builder.build();
   }
}
