/*
 * Exposes a native payment library through two JNI entry points. Loading the class loads the
 * "agnos" library, init passes a name and byte payload to it, and dispatch sends a module, a
 * command and a buffer and returns the native reply. Module and Command carry the integer IDs used
 * for that selection. Command IDs repeat across the configuration and payment groups, such as 0x00
 * for both, so an ID alone does not tell them apart.
 */
package ca.dalrerix.agnos.impl

class AgnosSP{

    companion object {
        init{
            System.loadLibrary("agnos")
        }
    }

    private external fun a1(name: String, bytes: Array<Byte>)
    private external fun a2(module: Module, command: Command, bytes: Array<Byte>): Array<Byte>

    fun init(name: String, bytes: Array<Byte>){
        a1(name, bytes)
    }

    fun dispatch(module: Module, command: Command, buf: Array<Byte>): Array<Byte> {
        return a2(module, command, buf)
    }

    enum class Module(val ID: Int){
        ASP_MODULE_STACK(0x20),
        ASP_MODULE_CONFIG(0x21),
        ASP_MODULE_PAYMENT(0x22)
    }

    enum class Command(val ID: Int){
        ASP_CFG_ID_L2_CFG(0x00),
        ASP_CFG_ID_TERMINAL(0x80),
        ASP_CFG_ID_CONTACT(0x81),
        ASP_CFG_ID_CONTACTLESS(0x82),
        ASP_CFG_ID_CAKEYS(0x83),
        ASP_CFG_ID_REVOK(0x84),
        ASP_CFG_ID_DRL_VISA(0x93),
        ASP_CFG_ID_DRL_AMEX(0x94),
        ASP_CFG_ID_RUPAY_KEYS(0x95),


        ASP_CFG_ID_EXCEPTION(0xA0),
        ASP_CFG_ID_PURE_RTVL_TMPL(0xA1),
        ASP_CFG_ID_PURE_UPDT_TMPL(0xA2),
        ASP_CFG_ID_PURE_TERM_TRX(0xA3),


        ASP_PAY_CMD_GET_VERSION(0x00),
        ASP_PAY_CMD_SET_PARAMS(0x01),
        ASP_PAY_CMD_GET_PARAMS(0x02),
        ASP_PAY_CMD_START_TXN(0x03),
        ASP_PAY_CMD_COMPLETE_TXN(0x04),
        ASP_PAY_CMD_RESUME_TXN(0x05),
        ASP_PAY_CMD_STOP_TXN(0x06),
        ASP_PAY_CMD_CLOSE_TXN(0x07),
        ASP_PAY_CMD_SET_DATA(0x08),
        ASP_PAY_CMD_GET_DATA(0x09),
        ASP_PAY_CMD_CALLBACK(0x0a)
    }
}
