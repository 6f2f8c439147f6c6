/*
 * Coroutine body that builds a tinted avatar drawable for a contact request. When
 * `options.isRound` is false, it reads the contact's photo bytes from the Contacts provider and
 * decodes them. If decoding gives nothing, or `isRound` is true, it falls back to a text avatar
 * from the contact name or a default user icon. Every result is tinted with the provider's tint,
 * and when `isRound` is true a briefcase badge is also layered on.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;

import dralalio.launcher.R;

import java.io.ByteArrayInputStream;

public final class ContactPhotoFetcher extends SuspendLambda implements SuspendFunction {
    public final ContactRequest request;
    public final Context context;

    public ContactPhotoFetcher(ContactRequest request, Context context, Continuation continuation) {
        // Arity 2 matches `invoke`, which receives the scope and the continuation.
        super(2, continuation);
        this.request = request;
        this.context = context;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope2 scope = (CoroutineScope2) coroutineScope;
        // Each invocation builds a fresh instance through `create` and runs its body with the Unit
        // value.
        return ((ContactPhotoFetcher) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it before any work
        // starts.
        ResultKt.throwOnFailure(obj);
        ContactRequest contactRequest = this.request;
        boolean roundAvatar = contactRequest.options.isRound;
        int iconSize = contactRequest.size;
        AvatarResolver avatarResolver = contactRequest.resolver;
        Context context = this.context;

        Drawable drawable;
        if (!roundAvatar) {
            ContactsHelperCompanion companion = ContactsHelper.Companion;
            ContentResolver contentResolver = contactRequest.source.getContentResolver();
            companion.getClass();
            // `CursorCallback` fills this holder with the photo bytes read from the query.
            FloatParam holder = new FloatParam();
            // The URI is the contact's lookup URI plus the photo sub-directory, and only the
            // `data15` column is requested.
            Room.query(contentResolver,
                    ContactsContract.Contacts.CONTENT_LOOKUP_URI.buildUpon()
                            .appendEncodedPath(contactRequest.lookupKey)
                            .appendPath(ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
                            .build(), new String[]{"data15"}, null, new CursorCallback(holder, 0));
            Drawable drawable2 = Drawable.createFromStream((ByteArrayInputStream) holder.value, null);
            // `createFromStream` returns null when the bytes can't be decoded, which sends control
            // to the same fallback the `isRound` path uses.
            if (drawable2 != null) {
                drawable = new IconDrawResult(drawable2, null, false, 10);
            } else {
                AvatarStyle avatarStyle = avatarResolver.createStyle(context, iconSize);
                TextBuilder textBuilder = TextStyles.Companion;
                textBuilder.getClass();
                String refinedText = TextBuilder.lookupText(contactRequest.name);
                // `lookupText` returning null means no usable text came from the name, so the
                // default circled-user icon is used instead of letters.
                if (refinedText == null) {
                    drawable = new IconAvatar(
                            context.getDrawable(R.drawable.ic_ip_act_user_circled),
                            avatarStyle, 0.0f, null, 12);
                } else {
                    drawable = TextBuilder.buildText(textBuilder, refinedText, avatarStyle, contactRequest.fontScale, 12);
                }
            }
        } else {
            AvatarStyle avatarStyle2 = avatarResolver.createStyle(context, iconSize);
            TextBuilder textBuilder2 = TextStyles.Companion;
            textBuilder2.getClass();
            String refinedText2 = TextBuilder.lookupText(contactRequest.name);
            if (refinedText2 == null) {
                drawable = new IconAvatar(context.getDrawable(R.drawable.ic_ip_act_user_circled), avatarStyle2, 0.0f, null, 12);
            } else {
                drawable = TextBuilder.buildText(textBuilder2, refinedText2, avatarStyle2, contactRequest.fontScale, 12);
            }
        }

        // The tint is applied to whichever drawable the branches above produced.
        GrayscaleBitmapDrawable avatar = DialogTextFactory.create(
                ((DrawableTintProvider) contactRequest.provider).getDrawableTint(), drawable, null, false, 4);
        if (!contactRequest.options.isRound) {
            return avatar;
        } else {
            int res = R.drawable.ic_ip_act_briefcase;
            Drawable tinted = DrawableTints.tint(context.getDrawable(res));
            AvatarStyle avatarStyle3 = avatarResolver.createStyle(context, iconSize);
            // The badge is a tinted briefcase icon drawn at 0.6666667, two thirds of the avatar
            // style's size.
            return new BadgedAvatar(avatar, new BadgeDrawable(tinted, avatarStyle3, 0.6666667f));
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ContactPhotoFetcher(this.request, this.context, continuation);
    }
}
