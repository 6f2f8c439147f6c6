/*
 * Fills in the dialog handed to invoke for one survey question. The constructor chosen sets the
 * mode. A free-text item gets a text input dialog, prefilled from the earlier answer string. A
 * choice item gets a sheet of options, where each option is checked when an earlier answer has the
 * same response type. Both branches end with an optional progress line and a footer with the
 * sapling icon and the wellbeing initiative text, then return the UnitValue instance.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds one question's data and applies it through invoke to whatever dialog object the caller
 * passes; that object must be a DialogBuilder in mode 0 and a ChoiceSheet otherwise, or the casts
 * fail.
 */
public final class SurveyRenderer implements Callback2 {
   // 0 renders a free text item, 1 a choice item
   public final int mode;
   public final SurveyItem item;
   /**
    * Holds a String in free-text mode and a Collection of AnswerValue in choice mode; invoke casts
    * it by mode, so it must match the constructor that set it.
    */
   public final Object results;
   /**
    * Compared with total to pick the action label: while index is below total it reads continue,
    * otherwise submit, so question 3 of 3 shows submit.
    */
   public final int index;
   public final int total;
   public final FloatParam callback;

   public SurveyRenderer(ChoiceItem item, int index, int total, Collection<AnswerValue> results, FloatParam callback) {
      this.mode = 1;
      this.item = item;
      this.results = results;
      this.index = index;
      this.total = total;
      this.callback = callback;
   }

   public SurveyRenderer(FreeTextItem item, String results, int index, int total, FloatParam callback) {
      this.mode = 0;
      this.item = item;
      this.results = results;
      this.index = index;
      this.total = total;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object dialog) {
      UnitValue unit = UnitValue.INSTANCE;
      int total = this.total;
      int index = this.index;
      FloatParam callback = this.callback;
      Object results = this.results;
      SurveyItem item = this.item;
      // Only the two constructors set mode, to 0 or 1, and every value other than 0 takes the
      // choice branch.
      switch (this.mode) {
         case 0: {
            DialogBuilder textDialog = (DialogBuilder) dialog;
            SurveyItem freeTextItem = (FreeTextItem) item;
            textDialog.setTitle(freeTextItem.title);
            String answer = (String) results;
            // a blank previous answer is not prefilled
            String initialText = answer != null && !StringUtils.isBlank(answer) ? answer : null;
            Context context = textDialog.context;
            // The action label follows the index-below-total rule, and the callback reaches the
            // text input only through the CallbackAdapter wrapper.
            CoroutineLauncher.showTextInput(textDialog, initialText, null, context.getText(R.string.survey_free_text_response_hint), 0, 131073, index < total ? context.getText(R.string.button_continue) : context.getText(R.string.button_submit), null, new CallbackAdapter(10, callback), null, 1362);
            SpannableStringBuilder message = new SpannableStringBuilder();
            CharSequence prompt = freeTextItem.prompt;
            // A present prompt is followed by a blank line, which keeps it apart from the progress
            // hint or footer below.
            if (prompt != null) {
               message.append(prompt).append('\n');
               message.append('\n');
            }

            // The progress hint appears only when the survey has more than one question; with
            // total 1 it is left out.
            if (total > 1) {
               // Arrays.copyOf with length 2 just copies the two-element array, so index and total
               // are the format arguments.
               message.append(context.getString(R.string.survey_progress_hint, Arrays.copyOf(new Object[]{index, total}, 2))).append('\n');
               message.append('\n');
            }

            Drawable sapling = context.getDrawable(R.drawable.ic_ip_act_sapling);
            ColorResolver.appendIcon(message, new AppNameProvider(sapling, 1.8F, true));
            message.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
            CoroutineLauncher.setMessage(textDialog, message, 6);
            return unit;
         }
         default: {
            ChoiceSheet sheet = (ChoiceSheet) dialog;
            ChoiceItem choiceItem = (ChoiceItem) item;
            sheet.setTitle(choiceItem.title);
            sheet.contentReady = true;
            CharSequence prompt = choiceItem.prompt;
            if (prompt != null) {
               DialogBuilderUtils.addText(sheet, prompt, 14);
            }

            // Copying into a new list lets the other and decline entries be added without changing
            // the item's own options.
            ArrayList<SurveyResponseOption> options = new ArrayList<>((Collection<SurveyResponseOption>) choiceItem.options);
            Context context = sheet.context;
            if (choiceItem.hasOther) {
               // Extra entries go after the item's own options, with other before decline when
               // both flags are set.
               options.add(new SurveyResponseOption(SurveyResponseType.OTHER, context.getText(R.string.survey_option_other), 0, 12));
            }

            if (choiceItem.hasDecline) {
               options.add(new SurveyResponseOption(SurveyResponseType.DECLINE_TO_ANSWER, context.getText(R.string.survey_answer_decline), 0, 12));
            }

            // once any option shows an icon, the others get a placeholder so their labels line up
            PlaceholderIcon placeholder = null;
            for (SurveyResponseOption option : options) {
               if (option.iconRes != 0) {
                  // One placeholder instance is shared by every option without an icon; if no
                  // option has an icon it stays null.
                  placeholder = new PlaceholderIcon(3, 3, null);
                  break;
               }
            }

            Iterator<SurveyResponseOption> iterator = options.iterator();

            while (iterator.hasNext()) {
               SurveyResponseOption option = iterator.next();
               // The value depends only on the item, so every option on a last item gets mode 3
               // and every option on any other item gets 2.
               int selectionMode = choiceItem.isLast ? 3 : 2;
               Collection<AnswerValue> answers = (Collection<AnswerValue>) results;
               boolean checked = false;
               // Matching is by response type only, so several answers of one type check the
               // option once, and an empty collection leaves every option unchecked.
               for (AnswerValue answer : answers) {
                  if (answer.type == option.type) {
                     checked = true;
                     break;
                  }
               }

               OptionIcon icon = option.iconRes != 0 ? sheet.findIcon(option.iconRes) : placeholder;
               SurveyResponseType type = option.type;
               OptionAction action;
               // Only the type mapped to case 1 gets an OptionAction; all other types pass a null
               // action.
               switch (WhenMappings.$SwitchMap$dralalio$launcher$usage$survey$SurveyResponseType[type.ordinal()]) {
                  case 1:
                     action = new OptionAction(1);
                     break;
                  default:
                     action = null;
                     break;
               }

               DialogBuilderUtils.addOption(sheet, selectionMode, option, option.primaryUserDescription, option.secondaryUserDescription, icon, action, null, checked, false, false, null, null, 7840);
               // Whenever an OTHER option is present, the sheet also gets the text input layout,
               // bound to the answers, the sheet and the callback.
               if (type == SurveyResponseType.OTHER) {
                  sheet.setContent(R.layout.dialog_content_text_input, new ContentBinder(answers, sheet, callback, 5));
               }
            }

            // Only a last item becomes non-cancelable and gets an action button, labelled by the
            // same index-below-total rule as the text dialog.
            if (choiceItem.isLast) {
               sheet.cancelable = false;
               CharSequence buttonText = index < total ? context.getText(R.string.button_continue) : context.getText(R.string.button_submit);
               ArrayList buttons = sheet.buttons;
               // The list size taken before adding is the new button's position in buttons.
               buttons.add(new SheetButton(buttonText, buttons.size(), R.layout.dialog_sheet_button_secondary, EventItem.POSITIVE, null));
            }

            if (total > 1) {
               DialogBuilderUtils.addText(sheet, context.getString(R.string.survey_progress_hint, Arrays.copyOf(new Object[]{index, total}, 2)), 12);
            }

            // The footer matches the free-text one: sapling icon then initiative text, added after
            // the optional progress line.
            Drawable sapling = context.getDrawable(R.drawable.ic_ip_act_sapling);
            SpannableStringBuilder footer = new SpannableStringBuilder();
            ColorResolver.appendIcon(footer, new AppNameProvider(sapling, 1.8F, true));
            footer.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
            DialogBuilderUtils.addText(sheet, footer, 12);
            return unit;
         }
      }
   }
}
