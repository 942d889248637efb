/*
 * Asks for four parameters and gets three back: FIP006 as Y, FIP008 as N and EnvIsMerged as the
 * boolean false, while the unknown FIP999 is left out of the answer.
 */
package fendetor.web.fip.systempara.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

import fendetor.web.fip.ActionTestSupport;

class SystemParaQueryActionTest extends ActionTestSupport {

  @Test
  void answersTheAskedParametersOfTheGroup() {
    JSONObject values = call(SystemParaQueryAction.class, "[\"FIP006\",\"FIP008\",\"EnvIsMerged\",\"FIP999\"]")
        .getJSONObject("data");
    assertEquals("Y", values.get("FIP006"));
    assertEquals("N", values.get("FIP008"));
    assertEquals(false, values.get("EnvIsMerged"));
    assertEquals(3, values.size());
  }
}
