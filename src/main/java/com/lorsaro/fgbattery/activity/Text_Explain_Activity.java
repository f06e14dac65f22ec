/*
 * Displays one read-only text page chosen by the integer intent extra "info_type": onCreate sets
 * the page title through Tools.title_info, then fills the single TextView either from a string
 * resource or from literal text built in the two private helpers.
 */
package com.lorsaro.fgbattery.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.utils.Tools;

public class Text_Explain_Activity extends BaseActivity
{

	TextView txt_info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_explain);
		// Must be looked up before the switch, because both helpers write into this field.
		txt_info = findViewById(R.id.txt_info);
		// info_type: 1 用户协议, 2 购买说明, 3 押金说明, 4 关于我们
		switch (getIntent().getIntExtra("info_type", 1)) {
			case 2:
				Tools.title_info(this, "购买说明");
				user_Purchase();
				break;
			case 3:
				Tools.title_info(this, "押金说明");
				user_Deposit();
				break;
			case 4:
				Tools.title_info(this, "关于我们");
				txt_info.setText(R.string.about_us);
				break;
			// Catches value 1, a missing extra (which defaults to 1) and any unknown number such
			// as 7, so each of these shows the user agreement.
			default:
				Tools.title_info(this, "用户协议");
				txt_info.setText(R.string.user_agreement);
				break;
		}
	}

	//购买协议
	@SuppressLint("SetTextI18n")
	private void user_Purchase() {
		// The text is a hardcoded literal rather than a resource, hence the lint suppression; each
		// "\n" plus two spaces starts a numbered clause.
		txt_info.setText(
				"尊敬的用户，为保障您的合法权益，请在您参加购买前仔细阅读本规则，以免造成误解。当您点击“立即购买”按钮后，及时为您已经阅读，理解本协议，并同意按照本协议的规定参与购买。"
						+ "\n  1、购买有效期：购买有效期限为自购买日起至用完为止；"
						+ "\n  2、使用规则：可用在云帆电行app进行换电业务，但不能转赠；"
						+ "\n  3、购买使用及退款规则：购买消费不支持退款；"
						+ "\n  4、正当性保证：我们的业务仅面向正当，合法使用我们电池的用户。一旦您利用我们的规则漏洞进行任何形式的作弊行为，我们有权关闭作弊账户或与您相关的所有账户，并保留取消您后续使用我们服务的权利，及根据严重程度追究您的法律责任；"
						+ "\n  5、特别说明：您完全理解并同意，云帆电行有权随时修改本协议内容，届时将通过在“云帆电行”软件上公布修改后的协议，该公布将被视为云帆电行已通知用户；同时，云帆电行也可通过其它方式通知用户。如果您选择继续购买表示您同意并接受修改后的协议并受其约束；如果您不同意我们队本协议的修改，请立即放弃购买或停止使用本服务。"
						+ "\n  在适当法律法规允许的范围内，本协议下购买服务的使用规则的最终解释权归示例集团所有。"
		);
	}

	//押金说明
	@SuppressLint("SetTextI18n")
	private void user_Deposit() {
		// The paragraphs are separated by blank lines, since each one ends with "\n" and the next
		// begins with "\n".
		txt_info.setText("1、定义:押金是指用户在注册云帆电行账户后为使用换电服务所缴纳的一笔可退还的款项，其目的在于激励用户合法，规范及文明地,使用云帆电行电池。押金不可用于消费，用户可随时申请退还。\n" +
				"\n2、押金的缴纳:您可以选择如下方式支付押金:微信钱包或支付宝。您可以通过点击APP的个人中心，选择我的账户，点“缴纳押金进行押金充值。\n" +
				"\n3、押金的缴纳:特别提示:用户可随时申请退还押金，云帆电行收到您的退款申请后会立即办理退款手续，但退款到账的时间会根据您选择的支付方式所对应的银行或第三方支付的处理流程不同而有所差别;通常情况下，退款到帐需要2-7个工作日。同时，请您谅解并理解，鉴于押金是您使用的云帆电行服务的前提条件之一, 如您选择退款，您将无法换电。");
	}
}
