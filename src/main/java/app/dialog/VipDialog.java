/*
 * Full-screen membership purchase dialog that loads products into a list, lets the user pick WX or
 * Alipay payment, starts the payment and then polls the server until the order settles.
 * Construction inflates the layout and, through setupListeners, registers with EventBus. From then
 * on, results arrive as events on the main thread: a product list, AutoLoginEvent, PayEvent and
 * PayResultEvent. A paid order refreshes the cached user features before a success prompt closes
 * the dialog. The polling flag is shared with the background poll thread and stops its loop, while
 * onDetachedFromWindow unregisters from EventBus and clears the PayDao activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.activity.HttpPrivacy2Activity42;
import com.quavitix.aw3dwxskjj.adapters.VipAdapter;
import com.quavitix.aw3dwxskjj.databinding.DialogVipPuy2Binding;
import com.quavitix.aw3dwxskjj.net.BaseDto;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.DataResponse;
import com.quavitix.aw3dwxskjj.net.HttpUtils;
import com.quavitix.aw3dwxskjj.net.InterfaceManager.LoginInterface;
import com.quavitix.aw3dwxskjj.net.InterfaceManager.PayInterface;
import com.quavitix.aw3dwxskjj.net.PayDao;
import com.quavitix.aw3dwxskjj.net.common.CommonApiService;
import com.quavitix.aw3dwxskjj.net.common.dto.OrderStatusDto;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.common.vo.OrderVO;
import com.quavitix.aw3dwxskjj.net.common.vo.ProductVO;
import com.quavitix.aw3dwxskjj.net.common.vo.UserFeatureVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.constants.PayTypeEnum;
import com.quavitix.aw3dwxskjj.net.event.AutoLoginEvent;
import com.quavitix.aw3dwxskjj.net.event.PayEvent;
import com.quavitix.aw3dwxskjj.net.event.PayResultEvent;
import com.quavitix.aw3dwxskjj.view.LinearSpaceItemDecoration;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipDialog extends LoadingDialog implements IWXAPIEventHandler {
    public final Activity activity;
    public VipAdapter adapter;
    /**
     * Selected method: 1 means WX and 2 means Alipay; pay maps any value other than 1 to Alipay.
     */
    public int payType = 1;
    public IWXAPI wxApi;
    /**
     * Loop flag for the poll thread, set true when polling starts and false once a final order
     * status is seen.
     */
    public final AtomicBoolean polling = new AtomicBoolean();
    public com.quavitix.aw3dwxskjj.databinding.DialogVipPuy2Binding binding;

    public VipDialog(@NonNull Activity activity) {
        super(activity, R.style.popup_dialog);
        this.activity = activity;
        // initView ends in setupListeners, so EventBus registration and product loading begin as
        // soon as the dialog is constructed, before show is called.
        initView();
    }

    /**
     * Stores the type and swaps the two check icons, so that exactly one shows the selected
     * drawable when type is 1 or 2.
     */
    public final void selectPayType(int type, boolean requestLayout) {
        payType = type;
        binding.alipayCheck.setImageResource(type == 2 ? R.drawable.view_selected : R.drawable.view_empty);
        binding.wxCheck.setImageResource(type == 1 ? R.drawable.view_selected : R.drawable.view_empty);
    }

    /**
     * A non-empty list fills the adapter; a null or empty list shows the retry prompt only while
     * this dialog is not showing. The spinner is hidden in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> list) {
        if (list != null && list.size() > 0) {
            adapter.setProducts(list);
        } else {
            if (!isShowing()) {
                showInitError();
            }
        }
        dismissProgress();
    }

    // Polls the order status until it is paid, refunded or closed
    public final void pollOrderStatus(String no) {
        // The spinner stays up until payResultEvent dismisses it, after the loop posts a final
        // result.
        showProgress();
        polling.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The service calls return their responses directly, so the loop runs on its own
                // thread rather than the main thread.
                CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
                while (polling.get()) {
                    DataResponse<OrderVO> response = api.orderStatus(new OrderStatusDto(no));
                    OrderVO data = response.getData();
                    if (response.success()) {
                        switch (data.getPayStatus()) {
                            // Pending orders are checked again after 3000 ms; an interrupt only
                            // prints its trace, and the loop goes on.
                            case PENDING:
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case PAID:
                                // Clearing the flag ends the loop after this pass; the fresh user
                                // features are then written into the cached login data before
                                // success is posted.
                                polling.set(false);
                                DataResponse<List<UserFeatureVO>> re = api.userFeatures(new BaseDto());
                                if (re.success()) {
                                    LoginVO loginVO = CacheUtils.getLoginData();
                                    loginVO.setUserFeatures(re.getData());
                                    CacheUtils.setLoginData(loginVO);
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else {
                                    // The payment went through but the feature refresh failed, so
                                    // a failure event carries a message asking the user to
                                    // restart.
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                                }
                                break;
                            // Refunded and closed orders also end polling, each posting a failure
                            // event with its own status message.
                            case REFUNDED:
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                                break;
                            case CLOSED:
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                                break;
                        }
                    }
                }
            }
        }).start();
    }

    public final void initView() {
        setCanceledOnTouchOutside(false);
        binding = DialogVipPuy2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.payButton.setOnClickListener(this::onPayClick);
        binding.protocolText.setOnClickListener(this::onProtocolClick);
        adapter = new VipAdapter();
        binding.productList.setAdapter(adapter);
        binding.productList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.productList.addItemDecoration(new LinearSpaceItemDecoration(16));
        // The window is centred and sized to the full screen width and height; when there is no
        // window, lp stays null and the sizing is skipped.
        Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth();
            lp.height = ScreenUtils.getScreenHeight();
            window.setAttributes(lp);
        }
        // Runs last because setupListeners uses the binding views and, through loadProducts, the
        // adapter created above.
        setupListeners();
    }

    /**
     * Shows the spinner and asks PayInterface for products; VipBus hides the spinner when a
     * product list is posted.
     */
    public final void loadProducts() {
        showProgress();
        PayInterface.getProductList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        dismissProgress();
        if (event != null && event.isSuccess()) {
            PayInterface.getProductList();
        } else {
            Toast.makeText(activity, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * WX is offered only when a wxappId is configured and the app is installed, and Alipay unless
     * disableAlipay is set. If WX is unavailable Alipay is selected, and if both are unavailable
     * the Alipay row is still shown so that one method remains.
     */
    public final void updatePayVisibility() {
        boolean noWx = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean noAli = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        binding.wxPayLayout.setVisibility(View.GONE);
        binding.aliPayLayout.setVisibility(View.GONE);
        boolean hasWx = !noWx && isWxInstalled();
        boolean hasAli = !noAli;
        binding.wxPayLayout.setVisibility(hasWx ? View.VISIBLE : View.GONE);
        binding.aliPayLayout.setVisibility(hasAli ? View.VISIBLE : View.GONE);
        if (!hasWx && hasAli) {
            selectPayType(2, false);
        }
        if (!hasWx && !hasAli) {
            selectPayType(2, false);
            binding.aliPayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registration comes before loadProducts, so this dialog is already subscribed when the
     * product list event arrives.
     */
    public final void setupListeners() {
        EventBus.getDefault().register(this);
        binding.wxPayLayout.setOnClickListener(this::onWxTypeClick);
        binding.aliPayLayout.setOnClickListener(this::onAlipayTypeClick);
        initWxApi();
        updatePayVisibility();
        loadProducts();
        // Having MAP_VR available counts as already being a member and is shown as a toast, but
        // the dialog still opens.
        if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            Toast.makeText(activity, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the activity that pay handed to PayDao, and unregisters so that events no longer
        // reach a detached dialog.
        PayDao.getInstance().setActivity(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (android.R.id.home == id) {
            dismiss();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the WX API with the configured app id, passes it the host activity's intent with
     * this dialog as handler, and registers the app id; pay later hands this instance to PayDao.
     */
    public final void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        wxApi.handleIntent(activity.getIntent(), this);
        wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    /**
     * A successful PayEvent starts polling for its order number; otherwise its message is toasted,
     * and a null message shows as "null" because of the string concatenation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            pollOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(activity, event.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        dismissProgress();
        if (event != null) {
            if (event.isSuccess()) {
                showPaySuccess();
            } else {
                Toast.makeText(activity, event.getResult() + "", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a separate IWXAPI only for the install check, so the result does not depend on wxApi.
     */
    public boolean isWxInstalled() {
        IWXAPI iwxApi = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        return iwxApi.isWXAppInstalled();
    }

    /**
     * Needs a network connection and a selected product. payType 1 maps to WXPAY_APP and any other
     * value to ALIPAY_APP. PayDao receives the activity and wxApi before PayInterface.pay is
     * called with two empty strings.
     */
    public final void pay() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        PayTypeEnum payTypeEnum = payType == 1 ? PayTypeEnum.WXPAY_APP : PayTypeEnum.ALIPAY_APP;
        PayDao.getInstance().setActivity(activity).setApi(wxApi);
        ProductVO product = adapter.getSelectedProduct();
        if (product != null) {
            PayInterface.pay(activity, product, payTypeEnum, "", "");
        } else {
            Toast.makeText(activity, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Retry reloads the products; the back key can dismiss the prompt, but a touch outside cannot.
     */
    public final void showInitError() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadProducts();
                    }
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Not cancelable, so the user must confirm. Confirming calls LoginInterface.resetLoginDate,
     * sets RESULT_OK on the activity and closes this dialog.
     */
    public final void showPaySuccess() {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    LoginInterface.resetLoginDate();
                    activity.setResult(Activity.RESULT_OK);
                    dismiss();
                })
                .show();
    }

    private void onPayClick(View v) {
        pay();
    }

    private void onProtocolClick(View view) {
        HttpPrivacy2Activity42.startIntent(activity, 10);
    }

    private void onWxTypeClick(View v) {
        selectPayType(1, true);
    }

    private void onAlipayTypeClick(View v) {
        selectPayType(2, true);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Both handler callbacks are empty; initWxApi only needs this object as the
     * IWXAPIEventHandler.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }


    @Override
    public void onResp(BaseResp resp) {
    }
}
