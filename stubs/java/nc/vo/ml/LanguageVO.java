// Stand-in for the ERP's language: its sequence number.
package nc.vo.ml;

public class LanguageVO {

  private final int langseq;

  public LanguageVO(int langseq) {
    this.langseq = langseq;
  }

  public int getLangseq() {
    return this.langseq;
  }
}
