/*
 * Finds the extreme number among arguments that may be nested arrays. reduceNode walks each array
 * recursively and passes every plain number to pickExtreme, which compares it with the best so
 * far.
 */
package app.core;

import com.ezylang.evalex.functions.FunctionParameter;

import java.math.BigDecimal;
import java.util.Iterator;

@FunctionParameter(isVarArg = true, name = "value")
public abstract class AggregateExtreme extends ArgEvaluator {

    /**
     * Arrays are folded left to right with the running result, so nested arrays flatten to one
     * sequence. An empty array returns best unchanged, which may still be null.
     */
    public BigDecimal reduceNode(BigDecimal best, EvalResult node, boolean isMax) {
        BigDecimal result = best;
        if (node.isArrayValue()) {
            Iterator<EvalResult> it = node.getArrayValue().iterator();
            while (it.hasNext()) {
                result = reduceNode(result, it.next(), isMax);
            }
            return result;
        }
        BigDecimal value = node.getNumberValue();
        return pickExtreme(result, value, isMax);
    }

    public BigDecimal pickExtreme(BigDecimal best, BigDecimal candidate, boolean isMax) {
        // with the flag set the smaller value is kept, otherwise the larger; a null best yields the candidate
        if (best != null && (isMax ?
                candidate.compareTo(best) >= 0 :
                candidate.compareTo(best) <= 0)
                ) {
            return best;
        } else {
            return candidate;
        }
    }
}
