/*
 * Adapts a JSON stream into a JWT payload object, or hands the stream to another adapter when no
 * claims helper was supplied. On the claims path, the whole input is read into an element tree. An
 * empty input yields null, and an object yields a JwtPayload holding issuer, subject, expiry and
 * issued-at values plus every member wrapped as a claim. Any other top-level JSON shape fails with
 * a DecodeException. The only mutable state is the delegate field, which is filled on first
 * fallback use and reused afterwards.
 */
package app.core;

import com.auth0.android.jwt.DecodeException;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JwtClaimsDecoder extends AbstractMapper {
    /**
     * Stays null until apply first takes the fallback path, and is not final so that path can
     * cache the adapter here.
     */
    public AbstractMapper delegate;
    public final JwtClaimsUtil jwtClaimsUtil;
    public final AdapterFactory adapterFactory;
    public final TypeToken typeToken;
    public final GsonInstance gson;

    /**
     * The delegate is not set here; it is resolved lazily in apply only when jwtClaimsUtil is
     * null.
     */
    public JwtClaimsDecoder(JwtClaimsUtil jwtClaimsUtil, AdapterFactory ormTypeAdapterFactory, TypeToken typeToken, GsonInstance gson) {
        this.jwtClaimsUtil = jwtClaimsUtil;
        this.gson = gson;
        this.typeToken = typeToken;
        this.adapterFactory = ormTypeAdapterFactory;
    }

    @Override
    public final Object apply(Input input) {
        JwtClaimsUtil jwtClaimsUtil = this.jwtClaimsUtil;
        TypeToken typeToken = this.typeToken;
        if (jwtClaimsUtil == null) {
            // Without a claims decoder, fall back to the next adapter for this type
            AbstractMapper delegate = this.delegate;
            if (delegate == null) {
                // The factory lookup runs at most once per instance while delegate stays non-null,
                // because the result is stored back in the field.
                delegate = adapterFactory.getDelegateAdapter(gson, typeToken);
                this.delegate = delegate;
            }
            return delegate.apply(input);
        }
        boolean isEmpty = true;
        Element element;
        try {
            // If peek throws EOFException, the input held no token, so isEmpty is still true and
            // the catch below maps it to a null element. Once peek succeeds, an EOF during the
            // read leaves isEmpty false and becomes a syntax error.
            input.peek();
            isEmpty = false;
            ElementAdapter elementAdapter = Adapters.ELEMENT;
            element = ElementReader.read(input);
        } catch (EOFException e) {
            // An empty document reads as null; a truncated one is an error
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            element = NullElement.INSTANCE;
        } catch (MalformedJsonException e) {
            // Malformed text and bad numbers surface as JsonSyntaxException, while any other I/O
            // failure becomes JsonIOException.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        boolean isNull = element instanceof NullElement;
        if (isNull) {
            // Both an empty input and a literal JSON null end here with a null result.
            return null;
        }
        typeToken.getType();
        if (!isNull) {
            boolean isObject = element instanceof ObjectElement;
            if (isObject) {
                if (!isObject) {
                    throw new IllegalStateException("Not a JSON Object: " + element);
                }
                ObjectElement payload = (ObjectElement) element;
                MemberMap members = payload.members;
                // The issuer and subject are null when their keys are absent; otherwise the
                // member's own asString conversion decides the value.
                String issuer = !members.containsKey("iss") ? null
                        : ((Element) members.get("iss")).asString();
                String subject = members.containsKey("sub")
                        ? ((Element) members.get("sub")).asString() : null;
                Date expiresAt = JwtClaimsUtil.getDate(payload, "exp");
                JwtClaimsUtil.getDate(payload, "nbf");
                Date issuedAt = JwtClaimsUtil.getDate(payload, "iat");
                if (members.containsKey("jti")) {
                    ((Element) members.get("jti")).asString();
                }
                List audience = Collections.EMPTY_LIST;
                if (members.containsKey("aud")) {
                    Element audienceElement = (Element) members.get("aud");
                    boolean isArray = audienceElement instanceof ArrayElement;
                    if (isArray) {
                        if (!isArray) {
                            throw new IllegalStateException("Not a JSON Array: " + audienceElement);
                        }
                        ArrayElement audienceArray = (ArrayElement) audienceElement;
                        ArrayList elements = audienceArray.elements;
                        ArrayList audienceList = new ArrayList<>(elements.size());
                        for (int i = 0; i < elements.size(); i++) {
                            audienceList.add(((Element) elements.get(i)).asString());
                        }
                    } else {
                        Collections.singletonList(audienceElement.asString());
                    }
                }
                // Every member goes into the map, including iss, sub and exp, each wrapped in an
                // ElementClaim keyed by its member name.
                HashMap claims = new HashMap<>();
                MemberIterator iterator = (MemberIterator) ((MemberEntrySet) members.entrySet()).iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = iterator.nextEntry();
                    claims.put(entry.getKey(), new ElementClaim((Element) entry.getValue()));
                }
                return new JwtPayload(issuer, subject, expiresAt, issuedAt, claims);
            }
        }
        // Reached for any non-null top-level value that is not an object, such as a JSON array or
        // a bare string.
        throw new DecodeException("The token's payload had an invalid JSON format.");
    }
}
