package app.core;

import com.ezylang.evalex.parser.Token;

import java.util.Arrays;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public final class ASTNode {
    private final List<ASTNode> parameters;
    private final Token token;

    /**
     * An AST is a collection of these.
     * <P>
     * The AST is a tree of nodes; each node is just a token with zero or more children.
     */
    public ASTNode(Token token, ASTNode... parameters) {
        this.token = token;
        // Arrays.asList keeps a fixed-size view over the varargs array, so parameters cannot be
        // added or removed.
        this.parameters = Arrays.asList(parameters);
    }

    public String toJson() {
        // JSON output
        if (parameters.isEmpty()) {
            // A leaf emits only type and value; the children key appears only when there is at
            // least one child.
            return
                "{\"type\":\""  + token.getType()  + "\"," +
                    "\"value\":\"" + token.getValue() + "\"" +
                "}";
        }
        // Recurses depth-first, so a very deep tree can overflow the stack.
        final var childrenStr =
            PlatformCalls
                .toStream(parameters)
                .map(ASTNode::toJson)
                .collect(PlatformCalls.commaJoiner());
        // Type and value are concatenated without escaping, so quotes or backslashes in them yield
        // invalid JSON.
        return
            "{" +
                "\"type\":\""  + token.getType()  + "\"," +
                "\"value\":\"" + token.getValue() + "\"," +
                "\"children\":[%s]".formatted(childrenStr) +
                "}";

    }

}
