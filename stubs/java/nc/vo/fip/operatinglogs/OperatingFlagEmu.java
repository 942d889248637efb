// Stand-in for FIP's states of an operating log.
package nc.vo.fip.operatinglogs;

public class OperatingFlagEmu {

  /** Waiting to be generated. */
  public static final Integer FLAG_INIT = 1;

  public static final Integer FLAG_INIT_RUNNING = 2;

  /** Its generation failed. */
  public static final Integer FLAG_INIT_ERROR = 3;

  public static final Integer FLAG_DELETE_RUNNING = 5;
}
