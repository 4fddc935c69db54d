/*
 * Builds the printed notice letter in its constructor, through DocumentPrintableForm's field and
 * text calls. There are four header fields (to, from, date, outgoing number), an empty text entry,
 * and then the letter's body.
 */
package compass.aurora.client.ui.claims.print;

import compass.aurora.business.claims.NoticeLetter;
import compass.aurora.client.ui.print.DocumentPrintableForm;

/**
 * The printed notice letter of a claim: its header as the letter form shows it, then its text.
 */
public class PrintableNoticeLetterForm extends DocumentPrintableForm {

    public PrintableNoticeLetterForm(NoticeLetter letter) {
        super(letter, "Письмо-уведомление");
        field("Кому", letter.getToField());
        field("От", letter.getFromField());
        field("Дата", letter.getCreationDate());
        field("Исх. #", letter.getOutgoingNumber());
        text("");
        text(letter.getBody());
    }
}
