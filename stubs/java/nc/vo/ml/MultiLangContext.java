// Stand-in for the ERP's language context: one language here, the first.
package nc.vo.ml;

public class MultiLangContext {

  private static final MultiLangContext INSTANCE = new MultiLangContext();

  public static MultiLangContext getInstance() {
    return INSTANCE;
  }

  /** The sequence number of the session's language, 1 for the first. */
  public int getCurrentLangSeq() {
    return 1;
  }

  /** The enabled languages: the one language here. */
  public LanguageVO[] getEnableLangVOs() {
    return new LanguageVO[] {new LanguageVO(1)};
  }
}
